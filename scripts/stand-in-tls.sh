#!/bin/bash
# The stand-in server's certificate, a trust store that holds it, and a hosts file that points the app's
# config host and the analytics SDK's hosts at this machine (used through jdk.net.hosts.file and javax.net.ssl.trustStore).
# Usage: stand-in-tls.sh <project.build.directory>
set -euo pipefail
d=$1/stand-in
mkdir -p "$d"
# a loopback address of this checkout's own, so that checkouts on one machine can test side by side
ip=127.0.0.$(( $(printf %s "$1" | cksum | cut -d' ' -f1) % 200 + 20 ))
printf '127.0.0.1 localhost\n%s panel.training.example gateway.dorravo.ir entry.dorravo.ir\n' "$ip" > "$d/hosts"
[ -f "$d/truststore.p12" ] && exit 0
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=panel.training.example \
  -ext SAN=dns:panel.training.example,dns:gateway.dorravo.ir,dns:entry.dorravo.ir -keystore "$d/server.p12" -storetype PKCS12 -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore "$d/server.p12" -storepass standin -file "$d/server.crt"
keytool -importcert -noprompt -alias standin -file "$d/server.crt" -keystore "$d/truststore.p12" -storetype PKCS12 \
  -storepass standin
