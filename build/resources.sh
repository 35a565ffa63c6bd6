#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied, puts each unpacked AAR's classes on the class path (target/classes),
# compiles the app's and the libraries' resources with Debian's aapt into target/app.ap_, generates
# the R classes into target/generated-sources/r and writes the test_config.properties Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
libres="$target/aar-res"
mkdir -p "$target/classes" "$target/aar" "$gen" "$libres"

packages=()
resdirs=()
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar="$target/aar/$name"
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  [ -f "$aar/classes.jar" ] && unzip -qqo "$aar/classes.jar" -d "$target/classes"
  for jar in "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    rm -rf "${libres:?}/$name"
    cp -r "$aar/res" "$libres/$name"
    # aapt v1 rewrites: <id/> items, format on android: attrs in styleables, android:lStar, @id/ refs.
    find "$libres/$name" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' {} +
    find "$libres/$name" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$libres/$name")
    packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "ads.app:com.pelreno.lemuroid.app:${packages[*]}")
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/app.ap_"

# lStar (API 31) is unknown to aapt: give ColorStateListItem its index past the end and the attr id.
for r in $(grep -rl 'int\[\] ColorStateListItem *=' "$gen"); do
  python3 - "$r" <<'EOF'
import re, sys
path = sys.argv[1]
src = open(path).read()
m = re.search(r'int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};', src)
n = len([x for x in m.group(1).split(',') if x.strip()])
src = src[:m.end(1)] + ', 0x01010647' + src[m.end(1):]
src = src.replace('public static final int ColorStateListItem_android_alpha',
                  'public static final int ColorStateListItem_android_lStar=%d;\n        public static final int ColorStateListItem_android_alpha' % n, 1)
open(path, 'w').write(src)
EOF
done

# Robolectric reads the packaged resources through this file.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.pelreno.lemuroid
EOF
