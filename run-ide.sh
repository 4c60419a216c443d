#!/bin/sh
# Starts the Eclipse IDE workbench (org.eclipse.ui.ide.workbench) with both plug-ins and the host
# stand-in, on the bundle set that tycho-surefire resolved for the tests: run the README's test
# command first.
set -e
here=$(cd "$(dirname "$0")" && pwd)
src="$here/tests/target/work/configuration/config.ini"
run="$here/target/ide"
mkdir -p "$run/configuration"
sed -e "s#^osgi.install.area=.*#osgi.install.area=file\\\\:$run#" "$src" > "$run/configuration/config.ini"
launcher=$(tr ',' '\n' < "$src" | sed -n 's#^reference\\:file\\:\(.*org\.eclipse\.equinox\.launcher[^/]*\.jar\).*#\1#p' | head -1)
exec java -jar "$launcher" \
  -configuration "$run/configuration" -data "$run/workspace" \
  -application org.eclipse.ui.ide.workbench -clean "$@"
