#!/bin/sh
# Stands in for the public certificate of https://storage.example: makes a self-signed one for the
# wallpaper stand-in (server.p12) and a trust store holding only that certificate (trust.p12) for
# the JVM that runs the app. Usage: make-keystore.sh [output dir, default target/standin].
# All stores are PKCS12 with password "changeit". Does nothing if server.p12 already exists.
set -e
out=${1:-target/standin}
[ -f "$out/server.p12" ] && exit 0
mkdir -p "$out"
keytool -genkeypair -noprompt -alias storage.example -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=storage.example -ext SAN=dns:storage.example \
  -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit
keytool -exportcert -alias storage.example -keystore "$out/server.p12" -storepass changeit -file "$out/server.cer"
keytool -importcert -noprompt -alias storage.example -file "$out/server.cer" \
  -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit
