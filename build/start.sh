#!/usr/bin/env bash
# Starts the app (the README's start command): the server stand-in on 127.0.0.1, the JVM proxy setting pointing the
# app's hosts at it, ARouter's routes, then the launcher under Robolectric; prints each screen and saves PNGs in target/.
# Usage: bash build/start.sh [user name for the sign-in stand-in]
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/prepare.sh
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.user="${1:-Alice}" 2>&1 \
    | grep -v -e 'WARN: Android SDK' -e 'Invalid ID 0x'
