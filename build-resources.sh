#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that Maven lists (their classes go to target/classes,
# test-only ones to target/test-classes), brings highlight.js into the assets, and compiles the app's and
# the libraries' resources with Debian's aapt into R classes and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/assets

tr ':' '\n' < $T/aars-main.txt > $T/aars-main.list
tr ':' '\n' < $T/aars-test.txt | grep -vxF -f $T/aars-main.list > $T/aars-test.list || true

res=() packages=()
unpack() { # $1 the AAR, $2 where its classes go
    local dir=$T/aar/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        unzip -qo "$1" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
        done
        if [ -d "$dir/res" ]; then
            # aapt 1 reads none of these aapt2 forms: rewrite them in the unpacked copy.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
    fi
    if [ -d "$dir/res" ] && [ "$2" = $T/classes ]; then
        res+=(-S "$dir/res")
        local pkg
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ "$pkg" = androidx.coordinatorlayout ] || packages+=("$pkg")
    fi
}
while read -r aar; do [ -n "$aar" ] && unpack "$aar" $T/classes; done < $T/aars-main.list
while read -r aar; do [ -n "$aar" ] && unpack "$aar" $T/test-classes; done < $T/aars-test.list

if [ ! -f $T/assets/highlight.min.js ]; then
    (cd $T && npm pack -q @highlightjs/cdn-assets@11.12.0 >/dev/null && tar -xzf highlightjs-cdn-assets-11.12.0.tgz)
    cp $T/package/highlight.min.js $T/assets/
    cp $T/package/styles/default.min.css $T/assets/highlight.min.css
fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A $T/assets -I $FRAMEWORK \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lansarix.developers_kit
EOF
