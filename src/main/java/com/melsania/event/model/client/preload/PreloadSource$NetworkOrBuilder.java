/*
 * Declares a reflection-only read view of a protobuf message, with every accessor from
 * MessageOrBuilder restated and getDefaultInstanceForType_2 added. FieldDescriptors and
 * OneofDescriptors passed in are meant to come from getDescriptorForType on the same message.
 * Passing a field from another message type is outside the protobuf contract.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadSource$NetworkOrBuilder extends

        MessageOrBuilder {
    
    /**
     * initialization state
     */
    List findInitializationErrors();
    
    /**
     * initialization state
     */
    String getInitializationErrorString();
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    /**
     * This returns zero for an empty repeated field, which also means getRepeatedField has no
     * valid index. With a count of n, the valid indices run from 0 to n minus 1.
     */
    int getRepeatedFieldCount(

            Descriptors.FieldDescriptor field);
    
    Descriptors.FieldDescriptor getOneofFieldDescriptor(

            Descriptors.OneofDescriptor oneof);
    
    /**
     * initialization state
     */
    @Override
    boolean isInitialized();

    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);
    
    @Override
    Object getField(
            
            Descriptors.FieldDescriptor field);
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    boolean hasOneof(

            Descriptors.OneofDescriptor oneof);
    
    @Override
    Message getDefaultInstanceForType();
    
    MessageLite getDefaultInstanceForType_2();

    Object getRepeatedField(
            
            Descriptors.FieldDescriptor field,
            
            int index);
    
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
}
