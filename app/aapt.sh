#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs through Debian's aapt and writes the R
# classes of the app and of every library, plus the resource APK that Robolectric loads.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
aars="$here/../libs/target/aar"
out="$here/target"
framework="${1:-/usr/share/android-framework-res/framework-res.apk}"
mkdir -p "$out/generated-sources/r"
res=()
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$here/../src/main/AndroidManifest.xml" -S "$here/../src/main/res" "${res[@]}" \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"
