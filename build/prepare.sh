#!/usr/bin/env bash
# Prepares what Maven can't: installs aapt when missing, unpacks the AAR dependencies, merges their classes into
# target/aars/aar-classes.jar (put on the classpath by the pom's "android" profile) and runs aapt for R and the .ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
if [ ! -f target/aars/aar-classes.jar ] || [ pom.xml -nt target/aars/aar-classes.jar ]; then
  rm -rf target/aars
  mvn -B -q -P '!android' org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies \
      -DincludeTypes=aar -DoutputDirectory=target/aars
  python3 build/merge_aars.py target/aars
fi
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r target/robolectric-config/com/android/tools
RES=(-S src/main/res)
[ -d stubs/res ] && RES+=(-S stubs/res)
for d in target/aars/*/res; do [ -d "$d" ] && RES+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FRAMEWORK" \
     -J target/generated-sources/r --extra-packages "$(cat target/aars/packages.txt)" -F target/app.ap_
# The server stand-in's key pair for the https hosts; the pom's surefire settings make it the tests' trust store.
if [ ! -f target/stubserver/stub.jks ]; then
  mkdir -p target/stubserver
  keytool -genkeypair -keystore target/stubserver/stub.jks -storetype JKS -storepass bookserver -keypass bookserver \
      -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.budget-service.example \
      -ext SAN=dns:api.budget-service.example,dns:vip.member-service.example,dns:user.bookmaker.example,dns:user.platform.example \
      2>target/stubserver/keytool.log
fi
cat > target/robolectric-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.velvovan.familybook
PROPS
