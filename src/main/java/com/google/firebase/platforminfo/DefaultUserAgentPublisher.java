package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
    private final String userAgent;
    private final GlobalLibraryVersionRegistrar registrar;

    DefaultUserAgentPublisher(Set<LibraryVersion> inputs, GlobalLibraryVersionRegistrar registrar) {
        this.userAgent = toUserAgent(inputs);
        this.registrar = registrar;
    }

    public static Component<UserAgentPublisher> component() {
        Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(DefaultUserAgentPublisher::create);
        return builder.build();
    }

    @Override
    public String getUserAgent() {
        // The constructor's set is joined once into this.userAgent; only the registrar's set is
        // joined again on every call, and when it is empty no trailing space is added.
        if (registrar.getRegisteredVersions().isEmpty()) {
            return this.userAgent;
        }
        return this.userAgent + " " + toUserAgent(registrar.getRegisteredVersions());
    }

    // Joins the entries as "a/b" pairs separated by spaces
    private static String toUserAgent(Set<LibraryVersion> inputs) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = inputs.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = iterator.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            // No space follows the last entry, so two entries give "p/q r/s".
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Builds the instance from the container's LibraryVersion set, joined in that set's iteration
     * order.
     */
    static UserAgentPublisher create(ComponentContainer container) {
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }
}
