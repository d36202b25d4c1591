// Stand-in for the ijiami SDK: receives the SDK's load steps.
package com.ijiami;

public interface LoadMessage {
    void debugLoadMsg(String debugmsg);
}
