#!/bin/sh
# Run by Maven before compiling: unpacks the aar dependencies, puts their classes on the class path
# and builds R and the resource package with Debian's aapt; Robolectric loads that package.
set -e
cd "$(dirname "$0")/target"
res="" packages=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
    [ ! -d "$dir/res" ] || res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
mkdir -p generated-sources/r classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J generated-sources/r -F shipsounds.ap_
echo "android_resource_apk=$PWD/shipsounds.ap_" > classes/com/android/tools/test_config.properties
