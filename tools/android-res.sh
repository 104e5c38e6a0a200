#!/bin/sh
# Android build steps that plain Maven lacks. Run from the project base directory by
# exec-maven-plugin (phase generate-sources), after maven-dependency-plugin copied the
# AAR dependencies to target/aar/main (compile+runtime scope) and target/aar/test (test scope).
#  1. classes.jar (+ libs/*.jar) of every AAR -> target/classes or target/test-classes
#  2. AAR res/ made digestible for Debian's aapt v1 (framework-res.apk = API 29)
#  3. aapt: app R.java + target/resources.ap_ (binary resources for Robolectric)
#  4. library R classes (tools/lib-r.pl) and com/android/tools/test_config.properties
# Needs: sh, unzip, perl, aapt, /usr/share/android-framework-res/framework-res.apk
set -eu
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
X=$T/aar/x
GEN=$T/generated-sources/r
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
RES=""; LIBS=""
for aar in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  d=$X/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  case $aar in */aar/test/*) out=$T/test-classes; main=false ;; *) out=$T/classes; main=true ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
  done
  $main || continue
  if [ -s "$d/R.txt" ]; then LIBS="$LIBS $(pkg_of "$d/AndroidManifest.xml")=$d/R.txt"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES="$RES -S $d/res"
    # API 30+ resource dirs use android: attrs that the API 29 framework-res.apk lacks
    for q in "$d"/res/*-v[3-9][0-9]; do if [ -d "$q" ]; then rm -rf "$q"; fi; done
    # aapt v1 rejects forward references (@id/x used before @+id/x in the same file)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    # AAPT2-only syntax in merged values: <id/>, formats on android: attrs, % dimens, lStar (API 31)
    find "$d/res" -name '*.xml' -path '*/values*' -exec perl -pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;
      s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
      s{<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    ' {} +
    # AAPT2 <macro>s (material 1.7+): inline @macro/x references, drop the definitions
    if grep -rqs '<macro ' "$d/res"; then
      cat "$d"/res/values/*.xml | perl -ne 'print "$1\t$2\n" if m{<macro name="([^"]+)">([^<]*)</macro>}' > "$d/macros.tsv"
      find "$d/res" -name '*.xml' -exec perl -pi -e '
        BEGIN { open(M, "<", "'"$d"'/macros.tsv") or die; while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
        s{\@macro/([A-Za-z0-9_]+)}{$m{$1}}g; $_ = "" if m{<macro name=};
      ' {} +
    fi
  fi
done
APP=$(pkg_of src/main/AndroidManifest.xml)
# the stand-ins' resources, and the R of the databinding stand-in
RES="-S stubs/android/res $RES"
LIBS="$LIBS androidx.databinding.library=stubs/android/androidx/databinding/library/R.txt"
# App resources first: with several -S the leftmost wins; --auto-add-overlay merges the rest.
# The app's own modules share its resources: their R classes are copies of the app's.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES \
  --extra-packages app.player:app.shared.core:dev.elsazo.android:dev.elsazo.android.widget \
  -A src/main/assets -I "$FW" -J "$GEN" -F "$T/resources.ap_"
perl tools/lib-r.pl "$GEN/$(echo "$APP" | tr . /)/R.java" "$GEN" $LIBS
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP
PROPS
# copy-dependencies never deletes: drop the copies so a changed dependency set leaves no stale AAR
rm -rf "$T/aar/main" "$T/aar/test"
# 5. the app's sources for kotlinc and javac: src/main/java less tools/excluded-sources.txt
#    (files that can't be compiled, each listed with its reason), plus the stand-ins in stubs/android
SRC=$T/generated-sources/app
rm -rf "$SRC"; mkdir -p "$SRC"
sed 's/#.*//; /^[[:space:]]*$/d' tools/excluded-sources.txt | awk '{print $1}' > "$T/excluded.lst"
for root in src/main/java stubs/android; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's#^\./##' | sort |
    grep -vxF -f "$T/excluded.lst" | while read -r f; do
      mkdir -p "$SRC/$(dirname "$f")"; ln -s "$PWD/$root/$f" "$SRC/$f"
    done
done
