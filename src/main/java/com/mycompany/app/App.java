/*
 * Reads Java source from standard input to end of stream, parses it with JavaParser, and prints
 * every method named solution, with its signature and body, to standard output. Parse failures,
 * bodiless matches and read or other exceptions are reported on standard error instead.
 */
package com.mycompany.app;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.MethodDeclaration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class App {

    public static void main(String[] args) {
        try {
            // Read input from stdin
            BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
            StringBuilder userCodeBuilder = new StringBuilder();
            int c;
            // read returns -1 only at end of stream; copying char by char keeps line breaks
            // intact.
            while ((c = reader.read()) != -1) {
                userCodeBuilder.append((char) c);
            }
            String userCode = userCodeBuilder.toString();

            // Parse the user code, which is a full class
            JavaParser parser = new JavaParser();
            // An absent parse result becomes null here, so the else branch reports it.
            CompilationUnit cu = parser.parse(userCode).getResult().orElse(null);

            if (cu != null) {
                // Print each "solution" method that has a body
                cu.findAll(MethodDeclaration.class).stream()
                        .filter(md -> md.getNameAsString().equals("solution"))
                        .forEach(md -> {
                            // Each overload named solution is handled separately; bodiless ones,
                            // such as abstract declarations, only produce the error line.
                            if (md.getBody().isPresent()) {
                                System.out.println(md.toString());
                            } else {
                                System.err.println("No method body found");
                            }
                        });
            } else {
                System.err.println("[MethodExtractor]Failed to parse the provided code.");
            }
        } catch (IOException e) {
            System.err.println("[MethodExtractor]Error reading input: " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            System.err.println("[MethodExtractor]General error: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
