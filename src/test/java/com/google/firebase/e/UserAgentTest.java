package com.google.firebase.e;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

public class UserAgentTest {

    private static f_2 version(final String name, final String version) {
        return new f_2() {
            @Override
            public String a() {
                return name;
            }

            @Override
            public String b() {
                return version;
            }
        };
    }

    @Test
    public void userAgentJoinsRegisteredVersions() {
        final Set<f_2> registered = new LinkedHashSet<>(Arrays.asList(version("p", "q"), version("r", "s")));
        com.google.firebase.components.f_2 container = new com.google.firebase.components.f_2() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> c(Class<T> anInterface) {
                return (Set<T>) registered;
            }
        };
        assertEquals("p/q r/s", b_2.a().create(container).a());
    }
}
