#!/bin/bash
# Called by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <target>
# Needs: the AARs that maven-dependency-plugin copied into <target>/aar-files,
#        Debian packages aapt + android-framework-res (apt-get install -y aapt android-framework-res).
# Makes: <target>/classes        the classes of every AAR (classes.jar + libs/*.jar)
#        <target>/generated-sources/r   R.java for the app packages (full) and each library (its own symbols)
#        <target>/android/resources.ap_  compiled resources (binary) for Robolectric, + AndroidManifest.xml, assets/
set -euo pipefail
BASE=$1; TARGET=$2
AAR=$TARGET/aar
OUT=$TARGET/android          # manifest, resource apk, assets for Robolectric
GEN=$TARGET/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_MANIFEST=$BASE/src/main/AndroidManifest.xml
MANIFEST_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP_MANIFEST" | head -1)
# packages that get the app's full R class besides the manifest package (they share one resource set)
APP_PACKAGES="com.cylario.home com.cylario.squad com.cylario.media com.cylario.profile com.cylario.settings com.cylario.radio com.cylario.data com.cylario.navigation com.galvimex.coreui com.galvimex.components.adapter com.galvimex.dioptra.simplecontroller"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$OUT" "$GEN" "$TARGET/classes" "$AAR"

# --- 0. unzip each AAR copied by maven-dependency-plugin into target/aar/<groupId.artifactId-version>/ ----
for d in "$AAR"/*/; do   # drop AARs that are no longer dependencies (e.g. after a version change)
  [ -d "$d" ] && [ ! -f "$TARGET/aar-files/$(basename "$d").aar" ] && rm -rf "$d"
done
for f in "$TARGET"/aar-files/*.aar; do
  d="$AAR/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done

# --- 1. AAR classes into target/classes (so kotlinc, javac and surefire all see them) --------------
STAMP=$TARGET/classes/.aar-classes.stamp
AAR_LIST=$(ls "$TARGET/aar-files")
if [ ! -f "$STAMP" ] || [ "$(cat "$STAMP")" != "$AAR_LIST" ]; then
  : > "$OUT/aar-class-entries.txt"
  while IFS= read -r j; do
    unzip -Z1 "$j" '*.class' 2>/dev/null | sed "s|\$| $j|" >> "$OUT/aar-class-entries.txt" || true
    unzip -qo "$j" -d "$TARGET/classes"
  done < <(find "$AAR" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort)
  rm -rf "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/classes/module-info.class" "$TARGET/classes/META-INF/versions"
  # report classes that more than one AAR ships (the last one unzipped wins)
  awk '{n[$1]++; f[$1]=f[$1]" "$2} END{for(c in n) if(n[c]>1) print c":"f[c]}' "$OUT/aar-class-entries.txt" > "$OUT/duplicate-classes.txt"
  [ -s "$OUT/duplicate-classes.txt" ] && echo "WARNING: $(wc -l < "$OUT/duplicate-classes.txt") classes in more than one AAR, see $OUT/duplicate-classes.txt"
  printf '%s' "$AAR_LIST" > "$STAMP"
fi

# --- 2. resources: app res first (wins), then each AAR's res/ --------------------------------------
# aapt (v1) has no 'navigation' resource type: stage the app's res with res/navigation* moved to
# res/xml* and @navigation/ references rewritten to @xml/; R.navigation is added back to R.java below.
STAGE=$OUT/res-app
rm -rf "$STAGE"; cp -r "$BASE/src/main/res" "$STAGE"
NAVS=""
for nd in "$STAGE"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$STAGE/xml${nd#$STAGE/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    n=$(basename "$f" .xml)
    [ -e "$xd/$n.xml" ] && { echo "navigation/$n.xml clashes with xml/$n.xml" >&2; exit 1; }
    mv "$f" "$xd/"; NAVS="$NAVS $n"
  done
  rmdir "$nd"
done
{ grep -rl '@navigation/' "$STAGE" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
# aapt (v1) rejects a reference to an id declared further down the file (aapt2 allows it): '@id/' -> '@+id/'
find "$STAGE" -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' -o -path '*/menu*/*.xml' | xargs -r sed -i 's#"@id/#"@+id/#g'
RES_ARGS=(-S "$STAGE")
PKGS=""
LIBS=""
ASSET_ARGS=()
while IFS= read -r m; do
  d=$(dirname "$m")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # a library needs its own R class if it has resources (R.txt not empty); made below from R.txt
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then LIBS="$LIBS $pkg=$d/R.txt"; fi
  if [ -d "$d/assets" ]; then ASSET_ARGS+=(-A "$d/assets"); fi
done < <(find "$AAR" -name AndroidManifest.xml | sort)
for p in $APP_PACKAGES; do PKGS="$PKGS:$p"; done
PKGS=${PKGS#:}
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets" "${ASSET_ARGS[@]}")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$APP_MANIFEST" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
  -J "$GEN" --extra-packages "$PKGS" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# library R classes hold only the library's own symbols (its R.txt) with the app's final ids
# (giving every library the app's full R via --extra-packages works too, but is ~50x more javac work)
for entry in $LIBS; do
  pkg=${entry%%=*}; rtxt=${entry#*=}
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { line[$2 " " $3] = $0; next }
    { k = $2 " " $3
      if (!(k in line)) { missing++; next }
      if (k in seen) next
      seen[k] = 1
      n = split(line[k], f, " ")
      if (f[1] == "int[]") { v = line[k]; sub(/^[^{]*/, "", v); decl = "public static final int[] " f[3] " = " v ";" }
      else decl = "public static final int " f[3] " = " f[4] ";"
      if (!(f[2] in body)) order[++nt] = f[2]
      body[f[2]] = body[f[2]] "        " decl "\n" }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= nt; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
      printf "}\n"
      if (missing) printf "%s: %d symbols of R.txt not in the merged resources\n", pkg, missing > "/dev/stderr" }
  ' "$OUT/R.txt" "$rtxt" > "$GEN/${pkg//.//}/R.java"
done
# give every R class a 'navigation' class with the ids of the staged graphs
NAVS=$(echo $NAVS | tr ' ' '\n' | sort -u | tr '\n' ' ')
if [ -n "${NAVS// /}" ]; then
  while IFS= read -r r; do
    block="    public static final class navigation {"
    for n in $NAVS; do
      line=$(sed -n '/public static final class xml {/,/^    }/p' "$r" | grep -m1 -E "int $n=" || true)
      [ -n "$line" ] && block="$block
$line"
    done
    block="$block
    }
}"
    sed -i '$ d' "$r"          # drop R's closing brace ...
    printf '%s\n' "$block" >> "$r"   # ... and close it again after the new class
  done < <(for p in $MANIFEST_PKG $APP_PACKAGES; do echo "$GEN/${p//.//}/R.java"; done)
fi
cp "$APP_MANIFEST" "$OUT/AndroidManifest.xml"
mkdir -p "$OUT/assets"
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R classes: $(find "$GEN" -name R.java | wc -l)"
