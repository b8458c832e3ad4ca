// Stand-in for the union SDK base (outside code): a module the app initialises and starts.
package com.ucweb.union.base.app;

public interface AppModule {
    void init();

    void start();
}
