import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.gradle.api.Project;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.tasks.wrapper.Wrapper;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * The example start: plays Gradle 7.2's part for the init script, with Gradle's real classes, on a
 * given project directory.
 */
public class InitScriptExample {

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory; the wrapper task always exists because evaluate
        // applies the wrapper plugin.
        Wrapper wrapper = (Wrapper) evaluate(new File(args[0])).getTasks().getByName("wrapper");
        System.out.println("gradleVersion: " + wrapper.getGradleVersion());
        System.out.println("distributionUrl: " + wrapper.getDistributionUrl());
        // Gradle leaves non-daemon threads running.
        System.exit(0);
    }

    // Evaluates the directory's root project as Gradle would, with the init script applied.
    static Project evaluate(File dir) throws Exception {
        Project project = ProjectBuilder.builder().withProjectDir(dir)
                .withGradleUserHomeDir(Files.createTempDirectory("gradle-home").toFile()).build();
        // Applied before the build file so that its wrapper block finds the task.
        project.getPluginManager().apply("wrapper");
        File buildFile = new File(dir, "build.gradle");
        if (buildFile.isFile()) {
            project.apply(Collections.singletonMap("from", buildFile));
        }
        GradleInternal gradle = (GradleInternal) project.getGradle();
        ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw script = new ijmiscinit_eb9g6pyzb3fnwf2125n2yoetw();
        // The script needs a source set before init and run are called.
        script.setScriptSource(new TextResourceScriptSource(new StringTextResource("init script", "")));
        script.init(gradle, gradle.getServices());
        script.run();
        // Fired after the script has run, so hooks it registered for projectsEvaluated run after
        // the build file's settings are in place.
        gradle.getBuildListenerBroadcaster().projectsEvaluated(gradle);
        return project;
    }
}
