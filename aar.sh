#!/usr/bin/env bash
# Called by Maven (pom.xml) after copy-dependencies has put the AARs in target/aar/<scope>/.
# Puts each AAR's classes on the class path (compile AARs in target/classes, test AARs in
# target/test-classes), runs Debian's aapt over the app's res/ and the AARs' res/ (R for the app
# and, through --extra-packages, for each AAR's package), and tells Robolectric where the
# manifest and the resource apk are.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/*/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  case $aar in
    "$t"/aar/test/*) (cd "$t/test-classes" && jar xf "$d/classes.jar") ;;
    *) (cd "$t/classes" && jar xf "$d/classes.jar")
       [ -d "$d/res" ] && res+=(-S "$d/res")
       pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")") ;;
  esac
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=videoto.getdollar
EOF
