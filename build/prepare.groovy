// Runs once, in the root pom's validate phase, before the app module resolves its dependencies.
// Maven knows nothing of Android libraries (AARs), so this script:
//  1. pins every library to the highest version asked for anywhere in the app's graph (as Gradle would);
//  2. unpacks each AAR and puts its classes.jar (with its libs/*.jar) into the local repository as
//     <artifactId>-<version>.jar, and maps the dependency type "aar" to that jar;
//  3. runs aapt over src/main/res and the AARs' res: the app's R (final ids), an R class for each
//     library package, the resource package (.ap_) and Robolectric's test_config.properties;
//  4. points the fixed host names in the code, and the object storage bucket's, at this machine for the
//     stand-in server (stubs/stubserver): a hosts file for -Djdk.net.hosts.file and a self-signed
//     certificate for those names.
import org.apache.maven.RepositoryUtils
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.model.DependencyManagement
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion

import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def app = session.projects.find { it.artifactId == 'cangkuonline-app' }
if (app == null) { log.info('prepare: app module not in this build'); return }
def top = project.basedir
def target = new File(app.build.directory)
def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = app.remoteProjectRepositories
def APP_PACKAGE = 'com.drareno.cangkuonline'

// -- 2a. the type "aar" stands for the jar this script writes beside the .aar
def aarHandler = new DefaultArtifactHandler('aar')
aarHandler.extension = 'jar'
aarHandler.language = 'java'
aarHandler.addedToClasspath = true
session.container.lookup(ArtifactHandlerManager).addHandlers(['aar': aarHandler])

// -- 1. pins
if (app.model.dependencyManagement == null) app.model.dependencyManagement = new DependencyManagement()
def dm = app.model.dependencyManagement
def ownManaged = dm.dependencies.collect { "${it.groupId}:${it.artifactId}".toString() } as Set
def typeRegistry = repoSession.artifactTypeRegistry

def collect = { DefaultRepositorySystemSession s ->
    def request = new CollectRequest()
    request.repositories = repos
    app.dependencies.each { request.addDependency(RepositoryUtils.toDependency(it, typeRegistry)) }
    dm.dependencies.each { request.addManagedDependency(RepositoryUtils.toDependency(it, typeRegistry)) }
    system.collectDependencies(s, request).root
}
def walk
walk = { DependencyNode node, Closure visit, Set seen ->
    if (!seen.add(System.identityHashCode(node))) return
    if (node.artifact != null) visit(node)
    node.children.each { walk(it, visit, seen) }
}

def rawSession = new DefaultRepositorySystemSession(repoSession)
rawSession.dependencyGraphTransformer = null
def pins = [:]
for (int round = 0; round < 5; round++) {
    def highest = [:]
    walk(collect(rawSession), { DependencyNode n ->
        def a = n.artifact
        def key = "${a.groupId}:${a.artifactId}".toString()
        def v = new ComparableVersion(a.baseVersion)
        if (!highest[key] || highest[key].compareTo(v) < 0) highest[key] = v
    }, new HashSet())
    def added = 0
    highest.each { key, v ->
        if (ownManaged.contains(key) || pins[key] == v.toString()) return
        pins[key] = v.toString()
        def (g, a) = key.split(':')
        dm.dependencies.removeAll { it.groupId == g && it.artifactId == a }
        ['jar', 'aar'].each { type ->
            def d = new org.apache.maven.model.Dependency()
            d.groupId = g; d.artifactId = a; d.version = v.toString(); d.type = type
            dm.addDependency(d)
        }
        added++
    }
    log.info("prepare: pin round ${round}: ${added} versions pinned")
    if (added == 0) break
}

// -- 2b. AARs to jars
def localRepo = repoSession.localRepository.basedir
def resolve = { String g, String a, String ext, String v ->
    try {
        system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, '', ext, v), repos, null)).artifact.file
    } catch (Exception e) { null }
}
def unzip = { File zip, File dest ->
    dest.mkdirs()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { ZipEntry e ->
            def out = new File(dest, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
        }
    }
}
def writeJar = { File dest, List<File> jars ->
    dest.parentFile.mkdirs()
    def names = new HashSet()
    def tmp = new File(dest.path + '.part')
    new ZipOutputStream(tmp.newOutputStream()).withCloseable { zos ->
        jars.each { jar ->
            new ZipFile(jar).withCloseable { z ->
                z.entries().each { ZipEntry e ->
                    if (e.directory || !names.add(e.name)) return
                    zos.putNextEntry(new ZipEntry(e.name))
                    z.getInputStream(e).withCloseable { zos << it }
                    zos.closeEntry()
                }
            }
        }
    }
    tmp.renameTo(dest)
}

def aars = []   // [name, dir] in graph order
def seenAar = new HashSet()
walk(collect(repoSession), { DependencyNode n ->
    def art = n.artifact
    def g = art.groupId, a = art.artifactId, v = art.baseVersion
    if (!seenAar.add("$g:$a".toString())) return
    def pom = resolve(g, a, 'pom', v)
    def packaging = pom ? ((pom.getText('UTF-8') =~ /<packaging>\s*(\w+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }) : 'jar'
    if (packaging != 'aar' && art.extension != 'aar') return
    def aar = resolve(g, a, 'aar', v)
    if (aar == null) return
    def dir = new File(target, "aar/${g}-${a}-${v}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) unzip(aar, dir)
    def jar = new File(localRepo, repoSession.localRepositoryManager.getPathForLocalArtifact(new DefaultArtifact(g, a, '', 'jar', v)))
    if (!jar.exists()) {
        def parts = []
        if (new File(dir, 'classes.jar').exists()) parts << new File(dir, 'classes.jar')
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { parts << it }
        writeJar(jar, parts)
    }
    aars << [name: "${g}-${a}-${v}".toString(), dir: dir]
}, new HashSet())
log.info("prepare: ${aars.size()} AARs unpacked")

// -- 3. resources
def frameworkRes = new File('/usr/share/android-framework-res/framework-res.apk')
def frameworkAttrs = new HashSet()
def dump = ['aapt', 'dump', 'resources', frameworkRes.path].execute()
def dumpOut = new StringBuilder()
dump.waitForProcessOutput(dumpOut, new StringBuilder())
dump.waitFor()
(dumpOut =~ /android:attr\/(\w+)/).each { frameworkAttrs << it[1] }

// aapt 1 (Android 10) rejects some newer resource forms: rewrite the unpacked library res (never the app's).
def rewriteRes = { File from, File to ->
    def macros = [:]
    from.eachFileRecurse { f ->
        if (f.file && f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
            (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    from.eachDir { d ->
        def v = (d.name =~ /-v(\d+)(-|$)/)
        if (v.find() && (v.group(1) as int) > 29) return
        d.eachFile { f ->
            def out = new File(to, "${d.name}/${f.name}")
            out.parentFile.mkdirs()
            if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
            def t = f.getText('UTF-8')
            t = t.replaceAll(/@macro\/([\w.]+)/) { all, m -> macros[m] ?: all }
            if (d.name.startsWith('values')) {
                t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
                t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<dimen name="([^"]+)">([^<]*%p?)<\/dimen>/, '<item type="dimen" name="$1" format="fraction">$2</item>')
                t = t.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { it.replaceAll(/\s+format="[^"]*"/, '') }
                t = t.replaceAll(/<attr name="android:(\w+)"/) { all, n -> frameworkAttrs.contains(n) ? all : "<attr name=\"$n\"" }
                t = t.replaceAll(/<item name="android:(\w+)"/) { all, n -> frameworkAttrs.contains(n) ? all : "<item name=\"$n\"" }
            } else {
                t = t.replace('"@id/', '"@+id/')
                def missing = false
                t = t.replaceAll(/android:(\w+)=/) { all, n -> frameworkAttrs.contains(n) ? all : { missing = true; "app:$n=" }() }
                if (missing && !t.contains('xmlns:app=')) {
                    t = t.replaceFirst(/xmlns:android="[^"]+"/, '$0 xmlns:app="http://schemas.android.com/apk/res-auto"')
                }
            }
            out.setText(t, 'UTF-8')
        }
    }
}

def resDirs = [new File(top, 'src/main/res')]
if (new File(top, 'stubs/res').isDirectory()) resDirs << new File(top, 'stubs/res')
def libPackages = [:]   // package -> [R.txt files]
aars.each { aar ->
    def res = new File(aar.dir, 'res')
    def rtxt = new File(aar.dir, 'R.txt')
    def pkg = (new File(aar.dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
    if (pkg && rtxt.exists() && rtxt.length() > 0 && pkg != APP_PACKAGE) libPackages.get(pkg, []) << rtxt
    if (!res.isDirectory() || !res.list()) return
    def fixed = new File(target, "aar-res/${aar.name}")
    if (!fixed.exists()) rewriteRes(res, fixed)
    resDirs << fixed
}

def gen = new File(target, 'generated-sources/r')
gen.deleteDir(); gen.mkdirs()
def symbols = new File(target, 'r-symbols'); symbols.mkdirs()
def resourceApk = new File(target, 'resources.ap_')
def manifest = new File(top, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-I', frameworkRes.path,
           '-J', gen.path, '-F', resourceApk.path, '--output-text-symbols', symbols.path]
if (new File(top, 'src/main/assets').isDirectory()) cmd += ['-A', new File(top, 'src/main/assets').path]
resDirs.each { cmd += ['-S', it.path] }
def aapt = cmd.execute()
def aaptOut = new StringBuilder(), aaptErr = new StringBuilder()
aapt.waitForProcessOutput(aaptOut, aaptErr)
if (aapt.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n" + aaptErr.toString().readLines().take(60).join('\n'))
}

// the project's own Manifest class (src/) stands for the one aapt writes from the manifest's permission
new File(gen, APP_PACKAGE.replace('.', '/') + '/Manifest.java').delete()

// an R class for each library package, with the merged ids
def merged = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def m = (line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
    if (m.find()) merged["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
libPackages.each { pkg, files ->
    def byType = new TreeMap()
    files.each { f ->
        f.eachLine { line ->
            def m = (line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
            if (!m.find()) return
            def key = "${m.group(2)} ${m.group(3)}".toString()
            def e = merged[key] ?: [m.group(1), m.group(4)]
            byType.get(m.group(2), new TreeMap())[m.group(3)] = e
        }
    }
    def src = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    byType.each { type, entries ->
        src << "    public static final class ${type} {\n"
        entries.each { name, e ->
            def value = e[0] == 'int[]' ? "new int[] ${e[1]}" : e[1]
            src << "        public static ${e[0]} ${name} = ${value};\n"
        }
        src << "    }\n"
    }
    src << "}\n"
    def out = new File(gen, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.setText(src.toString(), 'UTF-8')
}

def config = new File(target, 'test-config/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_resource_apk=${resourceApk.absolutePath}\n" +
        "android_custom_package=${APP_PACKAGE}\n"
log.info("prepare: R classes for ${libPackages.size()} library packages, resources in ${resourceApk}")

// -- 4. the stand-in server's host names and certificate
def hosts = new TreeSet(['localhost'])
new File(top, 'src/main/java').eachFileRecurse { f ->
    if (f.name.endsWith('.java')) (f.getText('UTF-8') =~ /https?:\/\/([a-zA-Z][a-zA-Z0-9.-]*)/).each { hosts << it[1] }
}
// The object storage bucket the stand-in chose (its URL, named in that stand-in's file); the
// certificate also names the endpoint above it (OSSConfig), which the OSS SDK checks it against.
// The endpoint stays out of the hosts file: the SDK refuses an https endpoint whose name Robolectric
// resolves, taking it for an IP address.
def certOnly = new TreeSet()
(new File(top, 'stubs/stubserver/ObjectStorage.java').getText('UTF-8') =~ /URL = "https:\/\/([a-zA-Z0-9-]+)\.([a-zA-Z0-9.-]+)\//).each {
    hosts << "${it[1]}.${it[2]}".toString()
    certOnly << it[2]
}
new File(target, 'stubserver.hosts').text = hosts.collect { "127.0.0.1 ${it}\n" }.join('')
def keystore = new File(target, 'stubserver.p12')
def san = 'SAN=' + (hosts + certOnly).collect { "dns:${it}" }.join(',') + ',ip:127.0.0.1'
if (!keystore.exists() || !new File(target, 'stubserver.san').exists() || new File(target, 'stubserver.san').text != san) {
    def keytool = new File(System.getProperty('java.home'), 'bin/keytool').path
    [keystore, new File(target, 'stubserver.pem'), new File(target, 'stubserver-trust.p12')].each { it.delete() }
    [[keytool, '-genkeypair', '-alias', 'stubserver', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
      '-dname', 'CN=stubserver', '-ext', san, '-keystore', keystore.path, '-storetype', 'PKCS12',
      '-storepass', 'stubserver', '-keypass', 'stubserver'],
     [keytool, '-exportcert', '-rfc', '-alias', 'stubserver', '-keystore', keystore.path, '-storepass', 'stubserver',
      '-file', new File(target, 'stubserver.pem').path],
     [keytool, '-importcert', '-noprompt', '-alias', 'stubserver', '-file', new File(target, 'stubserver.pem').path,
      '-keystore', new File(target, 'stubserver-trust.p12').path, '-storetype', 'PKCS12', '-storepass', 'stubserver']].each { c ->
        def p = c.execute()
        p.consumeProcessOutput(new StringBuilder(), new StringBuilder())
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: ${c}")
    }
    new File(target, 'stubserver.san').text = san
}
