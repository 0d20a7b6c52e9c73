#!/usr/bin/env bash
# Starts the stand-ins in stubs/ on 127.0.0.1, then launches the app under Robolectric against them.
set -euo pipefail
cd "$(dirname "$0")/.."
command -v php >/dev/null || { apt-get update -qq && apt-get install -y -qq php-cli; }
mkdir -p target
port=${ECIMS_PORT:-8089}
php -S "127.0.0.1:$port" -t stubs stubs/router.php > target/stubs.log 2>&1 &
stubs=$!
trap 'kill $stubs' EXIT
mvn -B -ntp test -Dtest=StartApp -Decims.api.url="http://127.0.0.1:$port/" \
  -Decims.sms.url="http://127.0.0.1:$port/SendSms.php" | grep -E '^(Opening|Screen reached)|ERROR'
