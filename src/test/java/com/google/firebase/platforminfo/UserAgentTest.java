/*
 * Checks that the default user agent publisher joins the versions from its container's set with
 * those of the global registrar, as name/version pairs separated by spaces.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class UserAgentTest {

    private static LibraryVersion version(final String name, final String version) {
        return new LibraryVersion() {
            @Override
            public String getLibraryName() {
                return name;
            }

            @Override
            public String getVersion() {
                return version;
            }
        };
    }

    @Test
    public void userAgentJoinsRegisteredVersions() {
        // A LinkedHashSet keeps p before r, so the expected string has a fixed order.
        final Set<LibraryVersion> registered = new LinkedHashSet<>(Arrays.asList(version("p", "q"), version("r", "s")));
        // Only setOf is answered; the other lookups throw, so the test fails if building or
        // reading the publisher needs them.
        ComponentContainer container = new ComponentContainer() {
            @Override
            public <T> T get(Class<T> anInterface) {
                throw new UnsupportedOperationException();
            }

            @Override
            public <T> Provider<T> getProvider(Class<T> anInterface) {
                throw new UnsupportedOperationException();
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> anInterface) {
                return (Set<T>) registered;
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> anInterface) {
                throw new UnsupportedOperationException();
            }
        };
        UserAgentPublisher publisher = DefaultUserAgentPublisher.component().getFactory().create(container);
        assertEquals("p/q r/s", publisher.getUserAgent());
        // Registering after the publisher exists still shows up, appended after the container's
        // versions, so getUserAgent reads the global registrar on each call; the registrar is
        // process-wide, so this entry outlives the test.
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("g", "1");
        assertEquals("p/q r/s g/1", publisher.getUserAgent());
    }
}
