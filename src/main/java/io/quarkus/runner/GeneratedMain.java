/*
 * The entry point of the runnable jar: Quarkus.run loads ApplicationImpl and runs it until exit.
 */
package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

public class GeneratedMain {

    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
