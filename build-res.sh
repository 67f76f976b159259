# Run by Maven at generate-sources: puts each AAR's classes on the class paths, then compiles the
# app's and the AARs' resources with aapt into R classes and the apk that Robolectric reads.
set -e
t=target; mkdir -p $t/aar $t/gen
for aar in $t/dependency/*/*.aar; do
  d=$t/aar/$(basename $aar .aar); rm -rf $d; unzip -qo $aar -d $d
  if [[ $aar == */test/* ]]; then unzip -qo $d/classes.jar -d $t/test-classes; continue; fi
  unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] || continue
  grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  if [ -s $d/R.txt ] && [ $p != androidx.cardview ]; then pkgs=$pkgs:$p; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $res -J $t/gen -F $t/resources.apk --extra-packages ${pkgs#:}
javac -d $t/classes $(find $t/gen -name R.java)
