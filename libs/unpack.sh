#!/usr/bin/env bash
# Unpacks every AAR that copy-dependencies gathered: each into target/aar/NAME (res/, manifest, R.txt),
# and its classes.jar and libs/*.jar into target/classes, so this module's jar carries their classes.
set -euo pipefail
target="$(cd "$(dirname "$0")" && pwd)/target"
mkdir -p "$target/aar" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # aapt 1 knows ids only as <item type="id">, not the newer <id> tag
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' {} +
    # android:lStar is newer than the framework aapt links against: an own attribute of the same
    # field name (ColorStateListItem_android_lStar) stands in, which no resource here sets
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|g' {} +
    # Material's time picker layouts need ConstraintLayout 2 attributes that this aapt cannot link;
    # nothing here shows a time picker
    rm -f "$dir"/res/layout*/material_clock* "$dir"/res/layout*/material_timepicker* "$dir"/res/layout*/material_time_* "$dir"/res/layout*/material_textinput_timepicker*
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$target/classes"; fi
  done
done
