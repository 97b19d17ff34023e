/*
 * Tests that the init script sets the wrapper task to Gradle 7.2 even over a build script's own
 * version, and that its closure returns null when the root project has no wrapper task.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.gradle.api.tasks.wrapper.Wrapper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InitScriptTest {

    @Test
    void overridesTheWrapperVersionTheBuildScriptSet(@TempDir Path dir) throws Exception {
        // The build script pins 6.9.1 first, so reading 7.2 afterwards shows the init script's
        // value wins.
        Files.write(dir.resolve("build.gradle"), "wrapper { gradleVersion = '6.9.1' }".getBytes());
        Wrapper wrapper = (Wrapper) InitScriptExample.evaluate(dir.toFile()).getTasks().getByName("wrapper");
        assertEquals("7.2", wrapper.getGradleVersion());
        // Checking only the suffix confirms the distribution URL follows 7.2 as well.
        assertTrue(wrapper.getDistributionUrl().endsWith("/gradle-7.2-bin.zip"));
    }

    @Test
    void changesNothingWithoutAWrapperTask() throws Throwable {
        // Nested maps give a root project whose tasks map is empty, with no wrapper entry.
        Object gradle = Collections.singletonMap("rootProject", Collections.singletonMap("tasks", Collections.emptyMap()));
        assertNull(new ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw$_run_closure1(null, null).doCall(gradle));
    }
}
