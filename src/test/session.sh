set -e
mvn -B -q package dependency:build-classpath -Dmdep.outputFile=target/cp >&2
java -Dfile.encoding=UTF-8 -cp target/classes:$(cat target/cp) org.bukkit.Bukkit < src/test/session.in | diff src/test/session.out -
echo "1 passed, 0 failed"
