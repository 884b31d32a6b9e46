package com.alviro.moviesbrowser.http;

/**
 * Root addresses of the app's servers. All three are the backend named by the system property
 * "moviesbrowser.api" (the backend stand-in on this machine), http://localhost:8360/ when unset.
 */
public class ApiHosts {
    private static final String HOST = System.getProperty("moviesbrowser.api", "http://localhost:8360/");

    public static final String BROWSER = HOST;
    public static final String USER_CENTER = HOST;
    public static final String USER_CENTER2 = HOST;
}
