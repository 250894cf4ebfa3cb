package agora.services.studio;

import com.sinfic.agora.studio.IProcessDeploymentService;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the service and deploys each BPMN file named on the command line, in order. As the modeller
 * does, it keeps the model that a deployment returns: the file is overwritten with it, so naming a
 * file twice deploys it and then redeploys it. The returned model is printed.
 */
public final class ProcessDeploymentMain {

    public static void main(final String[] args) throws Exception {
        // Set before the Spring context starts, because JBoss Logging chooses its provider when it
        // is first used and reads this property only then.
        System.setProperty("org.jboss.logging.provider", "slf4j");
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            final IProcessDeploymentService service = context.getBean(IProcessDeploymentService.class);
            for (final String path : args) {
                final byte[] deployed = service.saveProcessData(Files.readAllBytes(Paths.get(path)));
                // The file is overwritten before the next argument is read, so a path named twice
                // is redeployed from the model returned the first time.
                Files.write(Paths.get(path), deployed);
                System.out.println(new String(deployed, "UTF-8"));
            }
        }
    }
}
