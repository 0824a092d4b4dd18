#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and makes R and the resource APK with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar"
res_args=()
pkgs=()
for scope in main test; do
  for aar in "$T/aar-$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$T/aar-main/$name.aar" ] && continue
    dir="$T/aar/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*' '*ABTest.class' 2>/dev/null
      done
      # aapt1 does not take aapt2's <id name="x"/> form
      find "$dir/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      pkgs+=("$pkg")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.selrinia.aprilIdiom
P
