/*
 * Init script whose run method registers the closure from the companion class on
 * gradle.projectsEvaluated, so the wrapper version change happens after all projects have been
 * evaluated. Like the closure, it resolves its calls through a static, soft-referenced call-site
 * array. That array is built from two names, instrumented, and rebuilt when it is empty or
 * collected.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.InitScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw extends InitScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "6e89bd49b9f5c5aac690c55ee927eaaf";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * One cache shared by all instances; getCallSiteArray refills it when the reference is empty
     * or cleared.
     */
    private static SoftReference callSiteArray;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw() {
        super();
        // Fills the call-site cache when the script is constructed.
        getCallSiteArray();
    }

    // gradle.projectsEvaluated { ... }
    public Object run() {
        CallSite[] sites = getCallSiteArray();
        try {
            // sites[1] reads the gradle property from this script, and sites[0] calls
            // projectsEvaluated on it with a new closure whose owner and this-object are both this
            // script. run returns whatever that call returns.
            return sites[0].call(sites[1].callGroovyObjectGetProperty(this), new ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw$_run_closure1(this, this));
        } catch (Throwable t) {
            // Any Throwable from registration, checked or not, leaves run as unchecked, because
            // run declares no checked exceptions.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass gets a metaclass for its own runtime class; only the exact class uses the
        // static ClassInfo cache.
        if (this.getClass() != ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw.class) {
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
        // Index 0 is the method call and index 1 the property read in run, so this order must
        // match those sites[n] uses.
        propertyNames[0] = "projectsEvaluated";
        propertyNames[1] = "gradle";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] propertyNames = new String[2];
        createCallSiteArrayNames(propertyNames);
        return new CallSiteArray(ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw.class, propertyNames);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray localCallSiteArray;
        // Covers both a first call and a soft reference cleared by the garbage collector.
        if (callSiteArray == null || ((localCallSiteArray = (CallSiteArray) callSiteArray.get()) == null)) {
            localCallSiteArray = instrumentedCallSiteArray();
            callSiteArray = new SoftReference(localCallSiteArray);
        }

        return localCallSiteArray.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray localCallSiteArray = createCallSiteArray();
        // Every array is instrumented before it is cached.
        Instrumented.groovyCallSites(localCallSiteArray);
        return localCallSiteArray;
    }
}
