#!/usr/bin/env bash
# Puts the AARs that maven-dependency-plugin copied into $1 on the class path ($2/classes) and makes R and the
# resources package with Debian's aapt. $3 is the class path of Google's Jetifier.
set -euo pipefail
aars=$1 target=$2 jetifier=$3
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r"
res=()
for aar in "$aars"/*/*.aar; do
  dir=$(dirname "$aar")
  rm -rf "$dir/x" && mkdir "$dir/x" && unzip -qo "$aar" -d "$dir/x"
  # an AAR built against the old support library goes through Google's Jetifier first
  if [ "$(unzip -p "$dir/x/classes.jar" | grep -ac 'android/support/annotation/')" != 0 ]; then
    java -cp "$jetifier" "$here/Jetify.java" "$aar" "$dir/jetified/${aar##*/}"
    rm -rf "$dir/x" && mkdir "$dir/x" && unzip -qo "$dir/jetified/${aar##*/}" -d "$dir/x"
  fi
  for jar in "$dir"/x/classes.jar "$dir"/x/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'; fi
  done
  if [ -d "$dir/x/res" ]; then
    # aapt1 reads neither <id name="x"/>, nor a format on an android: attribute inside a styleable, nor
    # format="enum" beside the enum's values
    find "$dir/x/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' -e 's#<attr format="enum" #<attr #g' {} +
    res+=(-S "$dir/x/res")
  fi
done
packages=androidx.core:androidx.recyclerview:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout
packages+=:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.startup
packages+=:com.google.android.flexbox:com.bumptech.glide:com.scwang.smart.refresh.layout.kernel:com.scwang.smart.refresh.footer.ball
aapt package -f -m --auto-add-overlay -M "$here/../src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$here/../src/main/res" "${res[@]}" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
