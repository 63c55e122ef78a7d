/*
 * Contract for handing a root component to the platform and showing it.
 */
package com.daltevex.crossplatform;

public interface CPApplicationContext<Component> {
    void setup(CPComponent<Component> component);

    void show();
}
