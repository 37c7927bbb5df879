#!/bin/bash
# Compiles src/main/res with Debian's aapt against the res of every AAR that Maven copied to
# target/aars, writes each library's R class, unzips the AARs' classes into target/classes and
# points Robolectric at the resulting apk.
set -e
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-res $t/generated-sources/r
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() packages=()
for aar in $t/aars/*.aar; do
    dir=$t/aar-res/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qqo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d $t/classes
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        res+=(-S "$dir/res")
    fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/aar-res \
    --custom-package "${packages[0]}" -F $t/app.apk
# This aapt writes one R.java, in no folder of its package: each library gets a copy in its own.
for package in "${packages[@]}"; do
    mkdir -p $t/generated-sources/r/${package//.//}
    sed "s/^package .*;/package $package;/" $t/aar-res/R.java > $t/generated-sources/r/${package//.//}/R.java
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/app.apk" \
    "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
