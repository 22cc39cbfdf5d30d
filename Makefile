R = src/main/java/com/pritavo/books14973/R.java
FRAMEWORK = /usr/share/android-framework-res/framework-res.apk

target/resources.ap_: $(R) src/main/AndroidManifest.xml $(shell find src/main/res)
	rm -rf target
	mkdir -p target/gen target/classes
	cp -r src/main/res target/res
	awk 'BEGIN { print "<resources>" } /class/ { t = $$5 } /=/ { n = $$4; sub(/Base_/, "Base.", n); sub(/Theme_/, "Theme.", n); sub(/;/, "", $$6); print "<public type=\"" t "\" name=\"" n "\" id=\"" $$6 "\" />" } END { print "</resources>" }' $(R) > target/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $(FRAMEWORK) -F $@ -J target/gen --non-constant-id
	javac -d target/classes $(R)

.PHONY: test
test: target/resources.ap_
	grep = $(R) | tr -d ' ' | sort > target/expected
	grep = target/gen/R.java | tr -d ' ' | sort > target/actual
	diff target/expected target/actual
