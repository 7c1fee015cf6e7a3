#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and makes R and resources.ap_ with Debian's aapt.
# Usage: aapt.sh PROJECT_DIR BUILD_DIR
set -euo pipefail
base=$1; out=$2
mkdir -p "$out/classes" "$out/generated-sources/r"
stamp="$out/aar/.classes-unpacked"
aars=$(cd "$out/aar-files" && ls *.aar)
if [ ! -e "$stamp" ] || [ "$(cat "$stamp")" != "$aars" ]; then
  for a in "$out"/aar-files/*.aar; do
    name=$(basename "$a" .aar); mkdir -p "$out/aar/$name"; unzip -qo "$a" -d "$out/aar/$name"
  done
  for jar in "$out"/aar/*/classes.jar "$out"/aar/*/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*'
  done
  echo "$aars" > "$stamp"
fi
# Debian's aapt knows no res/navigation folder: the graphs go in as xml resources (NavInflater reads either).
staged="$out/res-staged"
rm -rf "$staged"; cp -r "$base/src/main/res" "$staged"
if [ -d "$staged/navigation" ]; then
  mkdir -p "$staged/xml"; mv "$staged"/navigation/* "$staged/xml/"; rmdir "$staged/navigation"
  grep -rlZ '@navigation/' "$staged" | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
fi
res=(-S "$staged")
pkgs=()
for dir in "$out"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$out/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  "${res[@]}" --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$out/resources.ap_"
