#!/usr/bin/env bash
# Builds the app and runs all tests from a clean clone (the README's test command).
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/prepare.sh
mvn -B test "$@"
