// Stand-in for the OpenFeint score service's delegate, which is not served by any registry.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
