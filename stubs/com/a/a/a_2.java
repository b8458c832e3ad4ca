// Stand-in for the Facebook Audience Network ad interface (outside code).
package com.a.a;

public interface a_2 {
}
