#!/bin/sh -e
# Compiles, links the resources with R.java's ids by aapt2, and runs the test under Robolectric.
mvn -B -q test-compile
m=~/.m2/repository
awk '/class [a-z]+ /{t=$5}/ int /{sub(/;/,"");printf "com.pritavo.books103065:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/pritavo/books103065/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
unzip -p $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn -B test
