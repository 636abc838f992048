#!/bin/bash
# Android step for Maven (exec-maven-plugin, generate-sources). libs.txt = g:a:v[:aar], taken without
# transitives; all classes go into target/classes; Debian aapt builds target/app.apk + R classes;
# the view-binding classes (one per layout, a field per id) are generated into target/vb.
set -eo pipefail; cd "$(dirname "$0")"; T=target
[ -f $T/app.apk ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml libs.txt $0 -newer $T/app.apk)" ] && exit
if [ libs.txt -nt $T/libs ]; then rm -rf $T/libs; mkdir -p $T
  awk -F: '{printf "<artifactItem><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></artifactItem>",$1,$2,$3,$4?$4:"jar"}' libs.txt |
  sed 's#.*#<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration><outputDirectory>libs</outputDirectory><artifactItems>&</artifactItems></configuration></plugin></plugins></build></project>#' > $T/libs.xml
  mvn -B -q -f $T/libs.xml dependency:copy
fi
rm -rf $T/aar $T/r $T/app.apk; mkdir -p $T/classes $T/aar $T/r $T/ls/res/values
for f in $T/libs/*.aar; do d=$T/aar/$(basename $f .aar); unzip -qo $f -d $d; [ -s $d/R.txt ] && P=$P:$(grep -om1 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2); done
for f in $T/libs/*.jar $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do unzip -qo $f -d $T/classes; done; rm -rf $T/classes/META-INF/versions
# aar resources are aapt2-era: drop API 30+ folders; inline <macro>; <id> -> <item type="id">; % <dimen>; forward @id refs
rm -rf $T/aar/*/res/*-v3[0-9]
find $T/aar -path '*/res/*.xml' | xargs perl -0pi -e 'BEGIN{for(glob "target/aar/*/res/values/values.xml"){open F,$_;local $/;$_=<F>;$m{$1}=$2 while /<macro name="([^"]+)">([^<]*)<\/macro>/g}}
s/="\@id\//="\@+id\//g;s/<dimen (name="[^"]*")>([^<]*%)<\/dimen>/<item type="dimen" $1>$2<\/item>/g;s/<macro .*?<\/macro>//gs;1 while s/\@macro\/(\w+)/$m{$1}/g;s/<id name=("[^"]*")\/>/<item type="id" name=$1\/>/g;s/<attr format="[^"]*" name="android:/<attr name="android:/g'
# Debian framework-res is API 29: add android:lStar (API 31, id 0x01010647) from a stub "android" package
echo '<manifest package="android"/>' > $T/ls/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/ls/res/values/v.xml
aapt p -f -x -M $T/ls/AndroidManifest.xml -S $T/ls/res -F $T/ls.apk
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res $(printf -- '-S %s ' $T/aar/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -I $T/ls.apk -J $T/r -F $T/app.apk --extra-packages ${P#:} 2>&1 | { grep -v 'ResourceType W' || true; }
javac -nowarn -d $T/classes $(find $T/r -name R.java)
rm -rf $T/vb; mkdir -p $T/vb
perl -e 'for $f (@ARGV) { ($c = $f) =~ s#.*/|\.xml##g; $c =~ s/(?:^|_)(\w)/\u$1/g; $c .= "Binding"; open F, $f; local $/; $x = <F>; $b = "";
  while ($x =~ /<([\w.]+)[^<>]*?android:id="\@\+id\/(\w+)"/g) { ($t, $i) = ($1, $2); $t = $t =~ /\./ ? $t : $t eq "View" ? "android.view.View" : "android.widget.$t";
    ($p = $i) =~ s/_(\w)/\u$1/g; $b .= "    val $p: $t = root.findViewById(R.id.$i)\n" }
  open O, ">target/vb/$c.kt"; print O "package com.sw.chatgpt.databinding\n\nimport com.sw.chatgpt.R\n\nclass $c(val root: android.view.View) {\n$b    companion object { \@JvmStatic fun bind(root: android.view.View) = $c(root) }\n}\n" }' src/main/res/layout/*.xml
