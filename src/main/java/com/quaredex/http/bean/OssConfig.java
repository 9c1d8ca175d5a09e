package com.quaredex.http.bean;

/**
 * Upload credentials (getOssConfig): the object paths without extension (public and private) and the STS token.
 */
public class OssConfig {

    public String filePathWithoutExt;
    public String privateFilePathWithoutExt;
    public String securityToken;

    public String getFilePathWithoutExt() {
        return filePathWithoutExt;
    }

    public String getPrivateFilePathWithoutExt() {
        return privateFilePathWithoutExt;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
