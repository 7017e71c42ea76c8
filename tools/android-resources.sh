#!/usr/bin/env bash
# Android resource step of the app's Maven build (phase generate-sources).
#   android-resources.sh <module dir> <target dir> <app package> <framework-res.apk>
# 1. unzips each AAR that Maven copied to target/aars/{main,test} (rewriting those listed in the
#    module's jetify.txt to AndroidX names), and its classes.jar and libs/*.jar into target/classes
#    or target/test-classes (Maven never puts AAR classes on a class path);
# 2. rewrites copies of the AARs' res/ for aapt v1 (aapt1-compat.py);
# 3. runs aapt v1 over the app's res/ and the AARs' res/ into resources.ap_ and the app's R.java;
# 4. writes an R for each library package (and com.obmevia.library, the app's own helper library)
#    whose nested classes extend the app's, so every R.x.y resolves to the app's one value;
# 5. writes test_config.properties, by which Robolectric finds the binary resources and manifest.
set -euo pipefail
module=$1 target=$2 package=$3 framework=$4
tools=$(cd "$(dirname "$0")" && pwd)
android=$target/android
mkdir -p "$android" "$target/classes" "$target/test-classes"

aar_dirs=()
for scope in main test; do
  classes=$target/classes
  [ $scope = test ] && classes=$target/test-classes
  for aar in "$target"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -e "$dir/.unpacked" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if grep -qx "$(basename "$dir" | sed 's/-[0-9][^-]*$//')" <(grep -v '^#' "$module/jetify.txt"); then
        python3 "$tools/jetify.py" "$dir"
      fi
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] || continue
        unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.DSA' \
          'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*/module-info.class' || true
      done
      touch "$dir/.unpacked"
    fi
    aar_dirs+=("$dir")
  done
done

attrs=$android/framework-attrs.txt
if [ ! -s "$attrs" ]; then
  aapt dump resources "$framework" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' \
    | sort -u > "$attrs"
fi
python3 "$tools/aapt1-compat.py" "$attrs" "${aar_dirs[@]}"

# The manifest Robolectric reads: the app's, plus the activities that libraries declare.
activities=$(for d in "${aar_dirs[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] && tr '\n' ' ' < "$d/AndroidManifest.xml" | grep -o '<activity[^>]*/>' || true
done | sed 's/\${applicationId}/'"$package"'/g' | sort -u)
python3 - "$module/src/main/AndroidManifest.xml" "$android/AndroidManifest.xml" "$activities" <<'EOF'
import sys
src, dst, extra = sys.argv[1:]
body = open(src).read()
i = body.rindex('</application>')
open(dst, 'w').write(body[:i] + extra + '\n' + body[i:])
EOF

res_args=(-S "$module/src/main/res")
for d in "${aar_dirs[@]}"; do
  [ -d "$d/res-aapt1" ] && res_args+=(-S "$d/res-aapt1")
done
assets=()
[ -d "$module/src/main/assets" ] && assets=(-A "$module/src/main/assets")
rdir=$target/generated-sources/r
rm -rf "$rdir" && mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$android/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" -I "$framework" -J "$rdir" --custom-package "$package" \
  -F "$android/resources.ap_"
rjava=$rdir/${package//.//}/R.java
sed -i -e 's/public static final class /public static class /' -e 's/_aapt1_android_/_android_/g' "$rjava"

# One R per library package, each nested class extending the app's.
classes=$(grep -o 'public static class [a-z]*' "$rjava" | awk '{print $4}')
packages=$(for d in "${aar_dirs[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] && grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2
done; echo com.obmevia.library)
for p in $(echo "$packages" | sort -u); do
  [ "$p" = "$package" ] && continue
  out=$rdir/${p//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $package.R.$c {}"; done
    echo "}"; } > "$out"
done

mkdir -p "$target/generated-test-resources/aapt/com/android/tools"
cat > "$target/generated-test-resources/aapt/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$android/resources.ap_
android_merged_manifest=$android/AndroidManifest.xml
android_merged_assets=$module/src/main/assets
android_custom_package=$package
EOF
