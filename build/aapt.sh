#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes.jar into the classes folder, since Maven puts
# no AAR on a class path), then makes R.java for the app and its libraries, and the resources file
# Robolectric loads, from res/, assets/ and each AAR's res/.
# Usage: aapt.sh <copied AARs> <classes folder> <generated sources> <resources .ap_ file>
set -euo pipefail
cd "$(dirname "$0")/.."
aars=$1 classes=$2 gen=$3 apk=$4
mkdir -p "$classes" "$gen" "$(dirname "$apk")"
args=() packages=saman.zamani.persiandate
for aar in $(find "$aars" -name '*.aar' | sort); do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  fi
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  packages=$packages:$package
done
aapt package -f -m -M AndroidManifest.xml -S res "${args[@]}" --auto-add-overlay \
  -A assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J "$gen" -F "$apk"
