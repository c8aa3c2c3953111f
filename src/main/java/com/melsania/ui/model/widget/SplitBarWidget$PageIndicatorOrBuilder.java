/*
 * Restates the MessageOrBuilder reflection methods for one message type, giving the message and
 * its builder a common read-only surface in which every field is reached through its
 * Descriptors.FieldDescriptor.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

public interface SplitBarWidget$PageIndicatorOrBuilder extends
  MessageOrBuilder {

    java.lang.String getInitializationErrorString();

    boolean isInitialized();

    List<String> findInitializationErrors();

    
    Descriptors.Descriptor getDescriptorForType();

    
    java.util.Map<Descriptors.FieldDescriptor, Object> getAllFields();

    
    boolean hasOneof(
      Descriptors.OneofDescriptor oneofDescriptor);

    
    Descriptors.FieldDescriptor getOneofFieldDescriptor(
      Descriptors.OneofDescriptor oneofDescriptor);

    
    boolean hasField(
      Descriptors.FieldDescriptor fieldDescriptor);

    
    /**
     * Returns the default value for an unset singular field and a List for a repeated one, so
     * callers need hasField to tell a set field from a default.
     */
    Object getField(
      Descriptors.FieldDescriptor fieldDescriptor);

    
    int getRepeatedFieldCount(
      Descriptors.FieldDescriptor fieldDescriptor);

    
    Object getRepeatedField(
      Descriptors.FieldDescriptor fieldDescriptor, int i);

    
    UnknownFieldSet getUnknownFields();

    
    Message getDefaultInstanceForType();

}
