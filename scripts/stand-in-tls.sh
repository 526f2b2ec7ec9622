#!/bin/bash
# The stand-in server's certificate, a trust store that holds it, and a hosts file that points the app's
# config host and the analytics SDK's hosts at this machine (used through jdk.net.hosts.file and javax.net.ssl.trustStore).
# Usage: stand-in-tls.sh <project.build.directory>
set -euo pipefail
d=$1/stand-in
[ -f "$d/truststore.p12" ] && exit 0
mkdir -p "$d"
printf '127.0.0.1 localhost panel.training.example gateway.dorravo.ir entry.dorravo.ir\n' > "$d/hosts"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=panel.training.example \
  -ext SAN=dns:panel.training.example,dns:gateway.dorravo.ir,dns:entry.dorravo.ir -keystore "$d/server.p12" -storetype PKCS12 -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore "$d/server.p12" -storepass standin -file "$d/server.crt"
keytool -importcert -noprompt -alias standin -file "$d/server.crt" -keystore "$d/truststore.p12" -storetype PKCS12 \
  -storepass standin
