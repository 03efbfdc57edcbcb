// Stand-in for the Facebook SDK's GraphResponse: the answer to a Graph request. Its object is
// handed to the callback on its own, so the response carries nothing more.
package com.facebook;

public class GraphResponse {
}
