#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt so that each one gets the id that R.java gives it.
# Usage: package-resources.sh ANDROID_ALL_JAR OUT_DIR (from the project root; Maven calls it).
# Writes OUT_DIR/res-ids/values/public.xml, copies the npm packages' files that R names into OUT_DIR/res-npm,
# then packages both with src/main/res into OUT_DIR/pelrovel.ap_.
set -euo pipefail
framework=$1 out=$2
r=src/main/java/com/pelrovel/R.java
rm -rf "$out/res-ids" "$out/res-npm"
mkdir -p "$out/res-ids/values"

# One <public/> a field of R; a style's field stands for its name with '.' written '_'.
awk '/ class [a-z]+ \{/ { type = $5 }
  / static int / { name = $4; id = $6; sub(";", "", id); if (type == "style") gsub("_", ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", type, name, id }
  BEGIN { print "<resources>" } END { print "</resources>" }' "$r" > "$out/res-ids/values/public.xml"

# The npm packages' files, each under the name R gives it: its path lower-cased, extension dropped,
# '/' made '_' and every other character outside [a-z0-9_] dropped; files R does not name stay out.
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/* \
    node_modules/react-native-ratings/dist/images/* node_modules/@react-navigation/elements/src/assets/*; do
  [[ -f $f ]] || continue
  name=$(printf '%s' "${f%.*}" | tr 'A-Z/' 'a-z_' | tr -cd 'a-z0-9_')
  type=$(sed -n "s/.*type=\"\([a-z]*\)\" name=\"$name\".*/\1/p" "$out/res-ids/values/public.xml")
  [[ -n $type ]] || continue
  mkdir -p "$out/res-npm/$type"
  cp "$f" "$out/res-npm/$type/$name.${f##*.}"
done

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res -S "$out/res-npm" -S "$out/res-ids" -F "$out/pelrovel.ap_"
