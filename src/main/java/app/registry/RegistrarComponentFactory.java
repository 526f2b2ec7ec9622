/*
 * Acts as a Firebase component factory whose create method builds the instance for one of five
 * registrars. The choice comes from the type fixed at construction, and the chosen method receives
 * the component container.
 */
package app.registry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarComponentFactory implements ComponentFactory {
    public final int type;
    public RegistrarComponentFactory(int type) { this.type = type; }
    @Override
    public final Object create(ComponentContainer c) {
        // Each case returns directly, so no break is needed; values 0 to 3 are explicit and
        // anything else goes to DefaultUserAgentPublisher.
        switch (type) {
            case 0: return TransportRegistrar.a(c);
            case 1: return DefaultHeartBeatController.b(c);
            case 2: return FirebaseInstallationsRegistrar.a(c);
            case 3: return FirebaseMessagingRegistrar.a(c);
            default: return DefaultUserAgentPublisher.a(c);
        }
    }
}
