/*
 * Closure that, given a Gradle object, follows gradle.rootProject.tasks.wrapper through cached
 * Groovy call sites and, when a wrapper task exists, assigns its gradleVersion property. The three
 * property names are turned into one call-site array, passed through Instrumented.groovyCallSites,
 * and kept in a static SoftReference. The array is rebuilt whenever that reference is empty or
 * cleared. The constructor fills the cache, and doCall reads it on every call.
 */
import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw$_run_closure1 extends Closure implements GeneratedClosure, ScriptOrigin {
    /**
     * Fixed strings exposed only through the ScriptOrigin getters below.
     */
    private static final String originalClassName = "_BuildScript_$_run_closure1";
    private static final String contentHash = "67be7d2fda3b7163546373db87fe9359";
    /**
     * Filled lazily by $getStaticMetaClass, and only for this exact class, never for a subclass.
     */
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Shared by all instances; the garbage collector may clear the soft reference under memory
     * pressure, after which getCallSiteArray builds a fresh array.
     */
    private static SoftReference callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw$_run_closure1(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
        // Fills the call-site cache early and ignores the returned array.
        getCallSiteArray();
    }

    // Sets the root project's wrapper task, if present, to Gradle 7.2.
    public Object doCall(Object gradle) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        // Sites are read inside out: index 2 gets rootProject from gradle, 1 its tasks, 0 the
        // wrapper task from those tasks.
        Object wrapper = sites[0].callGetProperty(sites[1].callGetProperty(sites[2].callGetProperty(gradle)));
        // Groovy equality against null: with no wrapper task the closure changes nothing and
        // returns null.
        if (ScriptBytecodeAdapter.compareEqual(wrapper, null)) {
            return null;
        }
        String gradleVersion = "7.2";
        ScriptBytecodeAdapter.setProperty(gradleVersion, null, wrapper, "gradleVersion");
        // The closure's result is "7.2" whenever the property was set.
        return gradleVersion;
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses resolve a metaclass for their own runtime class instead of using the cached
        // ClassInfo.
        if (this.getClass() != ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw$_run_closure1.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo localClassInfo = staticClassInfo;
            if (localClassInfo == null) {
                localClassInfo = ClassInfo.getClassInfo(this.getClass());
                staticClassInfo = localClassInfo;
            }
            return localClassInfo.getMetaClass();
        }
    }

    private static void createCallSiteArrayNames(String[] propertyNames) {
        // These indexes must match the sites[n] uses in doCall; swapping them would, for example,
        // make sites[2] fetch wrapper instead of rootProject.
        propertyNames[0] = "wrapper";
        propertyNames[1] = "tasks";
        propertyNames[2] = "rootProject";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] propertyNames = new String[3];
        createCallSiteArrayNames(propertyNames);
        return new CallSiteArray(ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw$_run_closure1.class, propertyNames);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray localCallSiteArray;
        // The assignment inside the condition both tests and captures the live array, so a cleared
        // reference is caught in the same check as a missing one.
        if (callSiteArray == null || ((localCallSiteArray = (CallSiteArray) callSiteArray.get()) == null)) {
            localCallSiteArray = instrumentedCallSiteArray();
            callSiteArray = new SoftReference(localCallSiteArray);
        }

        return localCallSiteArray.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray localCallSiteArray = createCallSiteArray();
        // Every newly built array goes through this call before getCallSiteArray caches it.
        Instrumented.groovyCallSites(localCallSiteArray);
        return localCallSiteArray;
    }
}
