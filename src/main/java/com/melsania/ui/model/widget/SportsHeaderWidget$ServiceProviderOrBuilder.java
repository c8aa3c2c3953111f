/*
 * Restates MessageOrBuilder for this message type, so the message and its builder expose one
 * reflective, read-only way to list and read their fields.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface SportsHeaderWidget$ServiceProviderOrBuilder extends
  MessageOrBuilder {

    
    String getInitializationErrorString();

    boolean isInitialized();
    
    List<String> findInitializationErrors();

    
    Descriptor getDescriptorForType();

    
    Map<FieldDescriptor, Object> getAllFields();

    
    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    
    FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    
    boolean hasField(FieldDescriptor field);

    
    Object getField(FieldDescriptor field);

    
    /**
     * Zero when the repeated field is empty; indices from 0 up to this count minus one are valid
     * for getRepeatedField.
     */
    int getRepeatedFieldCount(FieldDescriptor field);

    
    /**
     * An index outside that range throws IndexOutOfBoundsException.
     */
    Object getRepeatedField(FieldDescriptor field, int index);

    
    UnknownFieldSet getUnknownFields();

    
    Message getDefaultInstanceForType();

}
