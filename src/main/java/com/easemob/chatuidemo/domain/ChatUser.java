/*
 * Chat contact that adds an alias, an avatar URL and an integer contact type to the inherited
 * username and nick. Equality and hashing use only the username, so two instances with the same
 * username but different avatars compare equal and share a hash.
 */
package com.easemob.chatuidemo.domain;

import com.easemob.chat.EMContact;

public class ChatUser extends EMContact {
    private String alias;
    private String avatar;
    private int contactType;
    
    public ChatUser(){
        
    }
    
    public ChatUser(String usernmae){
        this.username = usernmae;
    }

    public String getAlias(){
        return alias;
    }

    public void setContactType(int contactType){
        this.contactType = contactType;
    }

    public void setAlias(String alia){
        this.alias = alia;
    }
    
    public int getContactType() {
        return contactType;
    }
    
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    
    public String getAvatar() {
        return avatar;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null || !(o instanceof ChatUser))
            return false;
        // Calls getUsername() on this instance, so a username must be set before the instance is
        // compared.
        return getUsername().equals(((ChatUser)o).getUsername());
    }

    @Override
    public int hashCode() {
        return 17 * getUsername().hashCode();
    }
    
    @Override
    public String toString() {
        // Falls back to the username when no nick has been set, as after the one-argument
        // constructor.
        return nick == null ? username : nick;
    }
}
