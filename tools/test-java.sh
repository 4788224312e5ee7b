#!/bin/bash
# Prints the java that runs the tests (surefire's -Djvm). ObjectBox's native library exists for
# x86-64 Linux only: on x86-64 this is the machine's own java; on aarch64 it is an x86-64 JDK 17
# from Debian's amd64 packages, unpacked (never installed) into a cache once and run by
# qemu-x86_64-static, with the programs it starts (stand-ins, mosquitto) run natively.
set -e
if [ "$(uname -m)" != aarch64 ]; then command -v java; exit 0; fi
DIR=${KDS_X86_JVM:-${XDG_CACHE_HOME:-$HOME/.cache}/kds-x86-jvm}
if [ ! -x "$DIR/bin/java" ]; then
  {
    dpkg --print-foreign-architectures | grep -qx amd64 || dpkg --add-architecture amd64
    apt-get update -qq
    command -v qemu-x86_64-static >/dev/null ||
      DEBIAN_FRONTEND=noninteractive apt-get install -y -qq qemu-user-static
    rm -rf "$DIR.tmp"; mkdir -p "$DIR.tmp/debs" "$DIR.tmp/root"; cd "$DIR.tmp/debs"
    # download only: on these machines the amd64 JDK's folder is a link to the arm64 JDK
    apt-get download -qq openjdk-17-jdk-headless:amd64 openjdk-17-jre-headless:amd64 \
      libc6:amd64 libgcc-s1:amd64 libstdc++6:amd64 zlib1g:amd64 libcrypt1:amd64 libfreetype6:amd64 \
      libharfbuzz0b:amd64 libpng16-16:amd64 libbrotli1:amd64 libglib2.0-0:amd64 libgraphite2-3:amd64 \
      libfontconfig1:amd64 libexpat1:amd64 liblcms2-2:amd64 libjpeg62-turbo:amd64 libbz2-1.0:amd64 \
      libuuid1:amd64 libpcre2-8-0:amd64 libffi8:amd64 libmount1:amd64 libselinux1:amd64 libblkid1:amd64
    ROOT=$DIR/root
    for d in *.deb; do dpkg -x "$d" ../root; done
    cd ../root
    # absolute links must point into ROOT (its final place)
    find . -type l -lname '/*' | while read -r l; do
      t=$(readlink "$l"); [ -e ".$t" ] && ln -sfn "$ROOT$t" "$l"; done
    JDK=$ROOT/usr/lib/jvm/java-17-openjdk-amd64
    mkdir -p ../bin; cp usr/lib/jvm/java-17-openjdk-amd64/release ../release
    # Under qemu, compiling each warm method costs more than it saves: only very hot methods are
    # compiled, by C1 alone (a Robolectric sandbox start here: about 10 minutes instead of 20-25).
    cat > ../bin/java <<EOF
#!/bin/bash
exec qemu-x86_64-static -L "$ROOT" "$JDK/bin/java" -Djdk.lang.Process.launchMechanism=VFORK \\
  -XX:+UseSerialGC -XX:TieredStopAtLevel=1 -XX:CICompilerCount=1 -XX:Tier3InvocationThreshold=20000 \\
  -XX:Tier3MinInvocationThreshold=20000 -XX:Tier3CompileThreshold=50000 -XX:Tier3BackEdgeThreshold=600000 \\
  -Dstandin.java="$(readlink -f "$(command -v java)")" "\$@"
EOF
    chmod +x ../bin/java; rm -rf ../debs
    cd /; rm -rf "$DIR"; mv "$DIR.tmp" "$DIR"
  } >&2
fi
echo "$DIR/bin/java"
